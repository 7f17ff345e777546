"""Stand-in for the Amazon SES Query API (2010-12-01), used by the library's tests and example.

Start:  python3 stubs/ses_server.py --port N [--seed state.json]
Listens on 127.0.0.1:N only; prints "listening on 127.0.0.1:N", then one JSON line per sent mail.
Seed: a JSON object whose top-level keys replace the defaults (missing keys keep them), e.g.
  {"identities": {"me@x.com": {"policies": {}}, "x.com": {"policies": {}}},
   "configuration_sets": {"cs": {"EventDestinations": [],
                                 "ReputationOptions": {"SendingEnabled": true, "ReputationMetricsEnabled": false}}},
   "templates": {"t": {"TemplateName": "t", "SubjectPart": "Hi {{name}}", "TextPart": "..", "HtmlPart": ".."}},
   "custom_verification_templates": {"c": {"TemplateName": "c", "FromEmailAddress": "me@x.com", "TemplateSubject": "..",
       "TemplateContent": "..", "SuccessRedirectionURL": "..", "FailureRedirectionURL": ".."}},
   "receipt_rule_sets": {"rs": [{"Name": "r1", "Enabled": true, "Recipients": ["a@x.com"],
                                 "Actions": [{"S3Action": {"BucketName": "b"}}]}]},
   "active_receipt_rule_set": null,
   "receipt_filters": [{"Name": "f1", "IpFilter": {"Policy": "Block", "Cidr": "10.0.0.0/8"}}]}
"""
import argparse, base64, email, hashlib, json, re, threading, uuid
from email.message import EmailMessage
from email.utils import getaddresses, parseaddr
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl
from xml.sax.saxutils import escape

NS = 'http://ses.amazonaws.com/doc/2010-12-01/'
S = {'identities': {}, 'configuration_sets': {}, 'templates': {}, 'custom_verification_templates': {},
     'receipt_rule_sets': {}, 'active_receipt_rule_set': None, 'receipt_filters': []}
LOCK = threading.Lock()
OPS = {}
CVT = ('TemplateName', 'FromEmailAddress', 'TemplateSubject', 'TemplateContent',
       'SuccessRedirectionURL', 'FailureRedirectionURL')


class Err(Exception):
    def __init__(self, code, msg):
        super().__init__(msg)
        self.code = code


class Map(dict):
    pass


def op(f):
    OPS[f.__name__] = f
    return f


def parse(body):
    root = {}
    for k, v in parse_qsl(body, keep_blank_values=True):
        *path, last = k.split('.')
        node = root
        for p in path:
            if not isinstance(node.get(p), dict):
                node[p] = {}
            node = node[p]
        if not isinstance(node.get(last), dict):
            node[last] = v
    return norm(root)


def norm(v):
    if not isinstance(v, dict):
        return v
    if set(v) == {'member'} and isinstance(v['member'], dict):
        return [norm(x) for _, x in sorted(v['member'].items(), key=lambda i: int(i[0]))]
    return {k: norm(x) for k, x in v.items()}


def render(v):
    if isinstance(v, Map):
        return ''.join(f'<entry><key>{escape(k)}</key><value>{render(x)}</value></entry>' for k, x in v.items())
    if isinstance(v, dict):
        return ''.join(f'<{k}>{render(x)}</{k}>' for k, x in v.items() if x is not None)
    if isinstance(v, list):
        return ''.join(f'<member>{render(x)}</member>' for x in v)
    if isinstance(v, bool):
        return 'true' if v else 'false'
    return escape(str(v))


def L(x):
    return x if isinstance(x, list) else []


def D(x):
    return x if isinstance(x, dict) else {}


def addr(s):
    return parseaddr(s or '')[1]


def verified(a):
    return bool(a) and (a in S['identities'] or a.rpartition('@')[2] in S['identities'])


def sender(src):
    a = addr(src)
    if not verified(a):
        raise Err('MessageRejected',
                  f'Email address is not verified. The following identities failed the check: {a or src}')


def cset(n):
    if n not in S['configuration_sets']:
        raise Err('ConfigurationSetDoesNotExist', f'Configuration set {n} does not exist.')
    return S['configuration_sets'][n]


def opt_cset(p):
    if p.get('ConfigurationSetName'):
        cset(p['ConfigurationSetName'])


def page(items, p, size_key, default):
    start, n = int(p.get('NextToken') or 0), int(p.get(size_key) or default)
    return items[start:start + n], (str(start + n) if start + n < len(items) else None)


def mail(action, src, dests, p, **kw):
    mid = f'{uuid.uuid4()}-000000'
    line = {'Action': action, 'MessageId': mid, 'Source': src, 'Destinations': dests, **kw,
            'ConfigurationSetName': p.get('ConfigurationSetName'), 'Tags': L(p.get('Tags'))}
    print(json.dumps(line), flush=True)
    return {'MessageId': mid}


def dests_of(p):
    d = D(p.get('Destination'))
    return L(d.get('ToAddresses')) + L(d.get('CcAddresses')) + L(d.get('BccAddresses'))


def tmpl(n):
    if n not in S['templates']:
        raise Err('TemplateDoesNotExist', f'Template {n} does not exist.')
    return S['templates'][n]


def tdata(s):
    try:
        d = json.loads(s or '{}')
    except ValueError:
        d = {}
    return D(d)


def fill(s, d):
    return None if s is None else re.sub(r'\{\{\s*([^}\s]+)\s*\}\}', lambda m: str(d.get(m[1], '')), s)


@op
def VerifyEmailAddress(p):
    S['identities'].setdefault(p.get('EmailAddress'), {'policies': {}})
    return {}


@op
def VerifyDomainIdentity(p):
    d = p.get('Domain', '')
    S['identities'].setdefault(d, {'policies': {}})
    return {'VerificationToken': base64.b64encode(hashlib.sha256(d.encode()).digest()).decode()[:44]}


@op
def VerifyDomainDkim(p):
    d = p.get('Domain', '')
    return {'DkimTokens': [hashlib.sha1(f'{d}:{i}'.encode()).hexdigest()[:32] for i in range(3)]}


@op
def ListIdentities(p):
    t = p.get('IdentityType')
    ids = [i for i in S['identities'] if not t or ('@' in i) == (t == 'EmailAddress')]
    items, nxt = page(ids, p, 'MaxItems', 100)
    return {'Identities': items, 'NextToken': nxt}


@op
def GetIdentityNotificationAttributes(p):
    v = {'ForwardingEnabled': True, 'HeadersInBounceNotificationsEnabled': False,
         'HeadersInComplaintNotificationsEnabled': False, 'HeadersInDeliveryNotificationsEnabled': False}
    return {'NotificationAttributes': Map((i, v) for i in L(p.get('Identities')) if i in S['identities'])}


@op
def GetIdentityMailFromDomainAttributes(p):
    return {'MailFromDomainAttributes': Map((i, {'BehaviorOnMXFailure': 'UseDefaultValue'})
                                            for i in L(p.get('Identities')) if i in S['identities'])}


@op
def PutIdentityPolicy(p):
    try:
        ok = isinstance(json.loads(p.get('Policy') or ''), dict)
    except ValueError:
        ok = False
    if not ok:
        raise Err('InvalidPolicy', 'Policy is not valid JSON')
    S['identities'].setdefault(p.get('Identity'), {}).setdefault('policies', {})[p.get('PolicyName')] = p['Policy']
    return {}


@op
def ListIdentityPolicies(p):
    return {'PolicyNames': list(D(S['identities'].get(p.get('Identity'))).get('policies', {}))}


@op
def CreateConfigurationSet(p):
    n = D(p.get('ConfigurationSet')).get('Name')
    if n in S['configuration_sets']:
        raise Err('ConfigurationSetAlreadyExists', f'Configuration set {n} already exists.')
    S['configuration_sets'][n] = {'EventDestinations': [],
                                  'ReputationOptions': {'SendingEnabled': True, 'ReputationMetricsEnabled': False}}
    return {}


def event_dest(p, create):
    ds = cset(p.get('ConfigurationSetName')).setdefault('EventDestinations', [])
    d = D(p.get('EventDestination'))
    n = d.get('Name')
    i = next((i for i, x in enumerate(ds) if x.get('Name') == n), None)
    if create and i is not None:
        raise Err('EventDestinationAlreadyExists', f'Event destination {n} already exists.')
    if not create and i is None:
        raise Err('EventDestinationDoesNotExist', f'Event destination {n} does not exist.')
    if create:
        ds.append(d)
    else:
        ds[i] = d
    return {}


@op
def CreateConfigurationSetEventDestination(p):
    return event_dest(p, True)


@op
def UpdateConfigurationSetEventDestination(p):
    return event_dest(p, False)


@op
def CreateConfigurationSetTrackingOptions(p):
    n = p.get('ConfigurationSetName')
    cs = cset(n)
    if cs.get('TrackingOptions') is not None:
        raise Err('TrackingOptionsAlreadyExistsException', f'Tracking options already exist for configuration set {n}.')
    cs['TrackingOptions'] = D(p.get('TrackingOptions'))
    return {}


@op
def UpdateConfigurationSetReputationMetricsEnabled(p):
    cs = cset(p.get('ConfigurationSetName'))
    ro = cs.setdefault('ReputationOptions', {'SendingEnabled': True, 'ReputationMetricsEnabled': False})
    ro['ReputationMetricsEnabled'] = str(p.get('Enabled')).lower() == 'true'
    return {}


@op
def DescribeConfigurationSet(p):
    n = p.get('ConfigurationSetName')
    cs, want = cset(n), L(p.get('ConfigurationSetAttributeNames'))
    r = {'ConfigurationSet': {'Name': n}}
    if 'eventDestinations' in want:
        r['EventDestinations'] = cs.get('EventDestinations', [])
    if 'trackingOptions' in want:
        r['TrackingOptions'] = cs.get('TrackingOptions')
    if 'reputationOptions' in want:
        r['ReputationOptions'] = cs.get('ReputationOptions')
    return r


@op
def SendEmail(p):
    src = p.get('Source', '')
    sender(src)
    opt_cset(p)
    m = D(p.get('Message'))
    b = D(m.get('Body'))
    return mail('SendEmail', src, dests_of(p), p, Subject=D(m.get('Subject')).get('Data'),
                Text=D(b.get('Text')).get('Data'), Html=D(b.get('Html')).get('Data'))


@op
def SendRawEmail(p):
    raw = base64.b64decode(D(p.get('RawMessage')).get('Data', ''))
    msg = email.message_from_bytes(raw)
    src = p.get('Source') or str(msg.get('From', ''))
    sender(src)
    opt_cset(p)
    hdrs = [str(h) for k in ('To', 'Cc', 'Bcc') for h in msg.get_all(k, [])]
    dests = L(p.get('Destinations')) or [a for _, a in getaddresses(hdrs) if a]
    return mail('SendRawEmail', src, dests, p, Raw=raw.decode('utf-8', 'replace'))


@op
def SendTemplatedEmail(p):
    src = p.get('Source', '')
    sender(src)
    opt_cset(p)
    t, d = tmpl(p.get('Template')), tdata(p.get('TemplateData'))
    return mail('SendTemplatedEmail', src, dests_of(p), p, Subject=fill(t.get('SubjectPart'), d),
                Text=fill(t.get('TextPart'), d), Html=fill(t.get('HtmlPart'), d))


@op
def GetTemplate(p):
    n = p.get('TemplateName')
    t = tmpl(n)
    return {'Template': {'TemplateName': n, 'SubjectPart': t.get('SubjectPart'),
                         'TextPart': t.get('TextPart'), 'HtmlPart': t.get('HtmlPart')}}


@op
def TestRenderTemplate(p):
    t, d = tmpl(p.get('TemplateName')), tdata(p.get('TemplateData'))
    m = EmailMessage()
    m['Subject'] = fill(t.get('SubjectPart') or '', d)
    m.set_content(fill(t.get('TextPart') or '', d))
    m.add_alternative(fill(t.get('HtmlPart') or '', d), subtype='html')
    return {'RenderedTemplate': m.as_string()}


@op
def CreateCustomVerificationEmailTemplate(p):
    n, c = p.get('TemplateName'), S['custom_verification_templates']
    if n in c:
        raise Err('CustomVerificationEmailTemplateAlreadyExists',
                  f'Custom verification email template {n} already exists.')
    f = p.get('FromEmailAddress', '')
    if not verified(addr(f)):
        raise Err('FromEmailAddressNotVerified', f'Email address {f} is not verified.')
    c[n] = {k: p.get(k) for k in CVT}
    return {}


@op
def ListCustomVerificationEmailTemplates(p):
    items = [{k: n if k == 'TemplateName' else t.get(k) for k in CVT if k != 'TemplateContent'}
             for n, t in S['custom_verification_templates'].items()]
    items, nxt = page(items, p, 'MaxResults', 50)
    return {'CustomVerificationEmailTemplates': items, 'NextToken': nxt}


@op
def SendCustomVerificationEmail(p):
    n, e = p.get('TemplateName'), p.get('EmailAddress', '')
    t = S['custom_verification_templates'].get(n)
    if t is None:
        raise Err('CustomVerificationEmailTemplateDoesNotExist',
                  f'Custom verification email template {n} does not exist.')
    opt_cset(p)
    r = mail('SendCustomVerificationEmail', t.get('FromEmailAddress'), [e], p,
             Subject=t.get('TemplateSubject'), Html=t.get('TemplateContent'))
    S['identities'].setdefault(e, {'policies': {}})
    return r


@op
def DescribeReceiptRule(p):
    n, rn = p.get('RuleSetName'), p.get('RuleName')
    if n not in S['receipt_rule_sets']:
        raise Err('RuleSetDoesNotExist', f'Rule set does not exist: {n}')
    r = next((r for r in S['receipt_rule_sets'][n] if r.get('Name') == rn), None)
    if r is None:
        raise Err('RuleDoesNotExist', f'Rule does not exist: {rn}')
    return {'Rule': r}


@op
def SetActiveReceiptRuleSet(p):
    n = p.get('RuleSetName') or None
    if n and n not in S['receipt_rule_sets']:
        raise Err('RuleSetDoesNotExist', f'Rule set does not exist: {n}')
    S['active_receipt_rule_set'] = n
    return {}


@op
def ListReceiptFilters(p):
    return {'Filters': S['receipt_filters']}


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, *a):
        pass

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode('utf-8', 'replace')
        if not (self.headers.get('Content-Type') or '').startswith('application/x-www-form-urlencoded'):
            body = ''
        rid = str(uuid.uuid4())
        try:
            p = parse(body)
            a = p.get('Action')
            if not isinstance(a, str) or a not in OPS:
                raise Err('InvalidAction', f'Unrecognized action: {a}')
            with LOCK:
                res = render(OPS[a](p))
            st, out = 200, (f'<{a}Response xmlns="{NS}"><{a}Result>{res}</{a}Result><ResponseMetadata>'
                            f'<RequestId>{rid}</RequestId></ResponseMetadata></{a}Response>')
        except (Err, ValueError, TypeError, AttributeError) as e:
            code = getattr(e, 'code', 'InvalidParameterValue')
            st, out = 400, (f'<ErrorResponse xmlns="{NS}"><Error><Type>Sender</Type><Code>{code}</Code>'
                            f'<Message>{escape(str(e))}</Message></Error><RequestId>{rid}</RequestId></ErrorResponse>')
        data = out.encode()
        self.send_response(st)
        self.send_header('Content-Type', 'text/xml')
        self.send_header('Content-Length', str(len(data)))
        self.send_header('x-amzn-RequestId', rid)
        self.end_headers()
        self.wfile.write(data)


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--port', type=int, required=True)
    ap.add_argument('--seed')
    args = ap.parse_args()
    if args.seed:
        with open(args.seed) as f:
            S.update(json.load(f))
    srv = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    print(f'listening on 127.0.0.1:{srv.server_address[1]}', flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()

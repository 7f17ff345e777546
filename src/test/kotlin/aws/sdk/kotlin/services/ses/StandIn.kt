package aws.sdk.kotlin.services.ses

import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** One SES stand-in (stubs/ses_server.py) for the whole test run, on a free port, seeded from src/test/resources/seed.json. */
object StandIn {
    /** The mail the stand-in wrote, one JSON line a message. */
    val mail = CopyOnWriteArrayList<String>()

    val client: SesClient by lazy {
        val port = ServerSocket(0).use { it.localPort }
        val process = ProcessBuilder("python3", "stubs/ses_server.py", "--port", "$port", "--seed", "src/test/resources/seed.json")
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val lines = process.inputStream.bufferedReader()
        check(lines.readLine()?.startsWith("listening") == true) { "the SES stand-in did not start" }
        thread(isDaemon = true) { lines.forEachLine { mail += it } }
        SesClient("http://127.0.0.1:$port")
    }
}

// Stands in for the outside runtime that the project imports: written from its callers, JDK only.
package aws.smithy.kotlin.runtime.client

public class ExecutionContext

// Stand-in for the runtime library: the context one operation runs in.
package aws.smithy.kotlin.runtime.operation

public class ExecutionContext

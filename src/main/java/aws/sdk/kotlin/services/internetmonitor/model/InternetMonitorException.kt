package aws.sdk.kotlin.services.internetmonitor.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base of every exception this service answers with; the modeled ones extend it.
 */
public open class InternetMonitorException : ServiceException {
    public constructor(message: String?) : super(message, null)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}

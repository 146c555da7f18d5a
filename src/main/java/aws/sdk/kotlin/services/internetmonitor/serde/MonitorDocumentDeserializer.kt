/*
 * Reads one JSON object into a Monitor. The four listed keys are matched against field descriptors
 * and each value is read as a string. ProcessingStatus and Status are then turned into enum types
 * through fromValue, and any other key is skipped. After the single pass over the object, the
 * builder goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.Monitor
import aws.sdk.kotlin.services.internetmonitor.model.MonitorConfigState
import aws.sdk.kotlin.services.internetmonitor.model.MonitorProcessingStatusCode
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMonitorDocument(deserializer: Deserializer): Monitor {
  val builder = Monitor.Builder()
  
    val MONITORARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorArn"))
  
    val MONITORNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MonitorName"))
  
    val PROCESSINGSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ProcessingStatus"))
  
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
  
  
  // Registering each descriptor here gives it the index that the when below compares against; a
  // descriptor left out of this block could never match.
  val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(MONITORARN_DESCRIPTOR)
    field(MONITORNAME_DESCRIPTOR)
    field(PROCESSINGSTATUS_DESCRIPTOR)
    field(STATUS_DESCRIPTOR)
    
  }

  deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
    loop@while (true) {
      when (findNextFieldIndex()) {
        MONITORARN_DESCRIPTOR.index -> builder.monitorArn = deserializeString()
        MONITORNAME_DESCRIPTOR.index -> builder.monitorName = deserializeString()
        PROCESSINGSTATUS_DESCRIPTOR.index -> builder.processingStatus = MonitorProcessingStatusCode.fromValue(deserializeString())
        STATUS_DESCRIPTOR.index -> builder.status = MonitorConfigState.fromValue(deserializeString())
        // A null index marks the end of the object and is the only way out of the loop. Unknown
        // keys fall to skipValue so the reader moves past their values.
        null -> break@loop
        else -> skipValue()
      }
    }
  }

  builder.correctErrors()
  return builder.build()
}

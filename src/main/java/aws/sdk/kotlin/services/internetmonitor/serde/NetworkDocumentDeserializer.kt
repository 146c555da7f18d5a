/*
 * Reads a JSON object into a Network, taking ASName as a string and ASNumber as a Long, skipping
 * any other key, and running correctErrors before build.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.Network
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNetworkDocument(deserializer: Deserializer): Network {
  val builder = Network.Builder()
  
    val ASNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ASName"))
  
    // ASNumber is declared as SerialKind.Long and read with deserializeLong, so the descriptor
    // kind and the read call must be changed together.
    val ASNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ASNumber"))
  
  
  val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(ASNAME_DESCRIPTOR)
    field(ASNUMBER_DESCRIPTOR)
    
  }

  deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
    loop@while (true) {
      when (findNextFieldIndex()) {
        ASNAME_DESCRIPTOR.index -> builder.asName = deserializeString()
        ASNUMBER_DESCRIPTOR.index -> builder.asNumber = deserializeLong()
        null -> break@loop
        else -> skipValue()
      }
    }
  }

  builder.correctErrors()
  return builder.build()
}

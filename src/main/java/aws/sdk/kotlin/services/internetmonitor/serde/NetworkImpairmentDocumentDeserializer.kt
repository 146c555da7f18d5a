/*
 * Reads a JSON object into a NetworkImpairment. NetworkEventType becomes a TriangulationEventType
 * through fromValue. AsPath and Networks are each read as a list whose elements are handed to
 * deserializeNetworkDocument on the same deserializer. A null list element stops the whole read
 * with a DeserializationException instead of being stored, and keys other than these three are
 * skipped.
 */
package aws.sdk.kotlin.services.internetmonitor.serde

import aws.sdk.kotlin.services.internetmonitor.model.Network
import aws.sdk.kotlin.services.internetmonitor.model.NetworkImpairment
import aws.sdk.kotlin.services.internetmonitor.model.TriangulationEventType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * An internal operation to deserialize [NetworkImpairment] from a [Deserializer].
 */
internal fun deserializeNetworkImpairmentDocument(deserializer: Deserializer): NetworkImpairment {
  val builder = NetworkImpairment.Builder()
  
    val ASPATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AsPath"))
  
    val NETWORKEVENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NetworkEventType"))
  
    val NETWORKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Networks"))
  
  
  val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(ASPATH_DESCRIPTOR)
    field(NETWORKEVENTTYPE_DESCRIPTOR)
    field(NETWORKS_DESCRIPTOR)
    
  }

  deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
    loop@while (true) {
      when (findNextFieldIndex()) {
        // Elements are collected in arrival order into a fresh list, which is assigned to the
        // builder only once the array ends, so AsPath keeps the response's order.
        ASPATH_DESCRIPTOR.index -> builder.asPath = deserializer.deserializeList(ASPATH_DESCRIPTOR) {
        val col0 = mutableListOf<Network>()
        while (hasNextElement()) {
            // Element parsing reuses the outer deserializer, so deserializeNetworkDocument reads
            // the nested object from the reader's current position.
            val el0 = if (nextHasValue()) {
                    deserializeNetworkDocument(deserializer)
                    
                    
              
            } else {
                // A JSON null inside the array is rejected here. For example, [{"ASName":"x"},
                // null] fails on the second element and no NetworkImpairment is returned.
                throw DeserializationException("Invalid server response, missing required field from 'AsPath'.")
            }

            col0.add(el0)
        }
        col0
    }
        NETWORKEVENTTYPE_DESCRIPTOR.index -> builder.networkEventType = TriangulationEventType.fromValue(deserializeString())
        NETWORKS_DESCRIPTOR.index -> builder.networks = deserializer.deserializeList(NETWORKS_DESCRIPTOR) {
        val col0 = mutableListOf<Network>()
        while (hasNextElement()) {
            val el0 = if (nextHasValue()) {
                    deserializeNetworkDocument(deserializer)
                    
                    
              
            } else {
                throw DeserializationException("Invalid server response, missing required field from 'Networks'.")
            }

            col0.add(el0)
        }
        col0
    }
        null -> break@loop
        else -> skipValue()
      }
    }
  }

  builder.correctErrors()
  return builder.build()
}

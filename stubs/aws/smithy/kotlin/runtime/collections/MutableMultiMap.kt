// Stand-in for the runtime library: a map of one key to several values.
package aws.smithy.kotlin.runtime.collections

public class MutableMultiMap<K, V> : LinkedHashMap<K, MutableList<V>>() {
    public fun add(key: K, value: V) {
        getOrPut(key) { mutableListOf() }.add(value)
    }
}

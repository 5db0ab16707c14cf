/*
 * Wraps a node to mark it removed, printing as Removed[node].
 */
package app.coroutines

class RemovedNode<Node> constructor(@JvmField val node: Node) {

    override fun toString(): String {
        return "Removed[$node]"
    }
}

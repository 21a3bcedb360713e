/*
 * Generic tree node that holds a value and a map of child nodes keyed by NodeKey, and can print
 * the whole subtree.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TreeNode2<T> {
    public T value;
    public Map<NodeKey, TreeNode2<T>> children;

    public TreeNode2() {
        children = new HashMap<>();
    }

    /**
     * Prints the value, then each child key followed by that child's text indented one more tab. A
     * node without children ends with an <empty> marker. Child order follows HashMap iteration.
     */
    public String toIndentedString(String indent) {
        String s = indent + "<value>: " + value + "\n";
        if (children.isEmpty()) {
            return s + indent + "<empty>";
        }
        for (Map.Entry<NodeKey, TreeNode2<T>> entry : children.entrySet()) {
            s += indent + entry.getKey() + ":\n";
            s += entry.getValue().toIndentedString(indent + "\t");
            s += "\n";
        }
        return s;
    }
}

// Stand-in for the DataBindingComponent interface of androidx.databinding's runtime, which no
// reachable registry serves. The bindings here only pass a component through (null or an
// instance), and no instance binding adapters are asked of it, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}

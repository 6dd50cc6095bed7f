// Stand-in for the data binding component interface: this project binds no instance adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}

// Stand-in for androidx.databinding's runtime (databinding-runtime is not served here): the
// binding component the generated bindings pass around. No component is used by this app.
package androidx.databinding;

public interface DataBindingComponent {
}

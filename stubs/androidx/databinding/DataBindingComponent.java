// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates
// per app; with no @BindingAdapter in this app it has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}

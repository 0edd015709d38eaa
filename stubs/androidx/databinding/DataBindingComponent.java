/*
 * Stand-in for DataBinding's DataBindingComponent (generated per app; the app declares no
 * binding adapters, so it has no members).
 */
package androidx.databinding;

public interface DataBindingComponent {
}

// Stand-in for androidx's Fragment: a fragment a FragmentManager keeps under a tag.
package androidx.fragment.app;

public class Fragment {
    public String tag;
}

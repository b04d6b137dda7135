// Stand-in for Crashlytics' native crash component.
package crash;

public interface NativeComponent {
}

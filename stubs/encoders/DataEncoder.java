// Stand-in for Firebase encoders' DataEncoder: turns an object into its encoded form.
package encoders;

/**
 * Declares no encode methods, unlike Firebase encoders' DataEncoder.
 */
public interface DataEncoder {
}

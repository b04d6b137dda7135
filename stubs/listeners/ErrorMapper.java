// Stand-in for an error mapper; no method of it is called.
package listeners;

public interface ErrorMapper {
}

// Stand-in for the VPN SDK's completion callback: told once that an action finished or failed.
package callbacks;

import errors.VpnException;

public interface RunnableListener {
    /** A listener that ignores both outcomes, for callers that need none. */
    RunnableListener EMPTY = new RunnableListener() {
        @Override
        public void complete() {
        }

        @Override
        public void error(VpnException error) {
        }
    };

    void complete();

    void error(VpnException error);
}

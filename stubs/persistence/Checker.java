// Stand-in for a checker whose outcome is a Result: whether the check passed, and two counts.
package persistence;

public class Checker {
    public static class Result {
        public final boolean passed;
        public final int first;
        public final int second;

        public Result(boolean passed, int first, int second) {
            this.passed = passed;
            this.first = first;
            this.second = second;
        }
    }
}

// Stand-in for the Bolts continuation that the VPN SDK embeds. Its renamed copies name the one method
// differently (bolts.Continuation.then, tasks.Continuation.apply, tasks.TaskHandler.run,
// d2.Continuation.run, d2.g_2.a, async.Continuation.execute, chain.Continuation.resume): each name
// calls the next, round the ring, so an implementation overrides any one of them.
package tasks;

public interface Continuation {

    /**
     * An implementation overriding none of these recurses until StackOverflowError; Bolts makes
     * then abstract.
     */
    default Object then(Task task) throws Exception {
        return apply(task);
    }

    default Object apply(Task task) throws Exception {
        return run(task);
    }

    default Object run(Task task) throws Exception {
        return a(task);
    }

    default Object a(Task task) throws Exception {
        return execute(task);
    }

    default Object execute(Task task) throws Exception {
        return resume(task);
    }

    default Object resume(Task task) throws Exception {
        return then(task);
    }
}

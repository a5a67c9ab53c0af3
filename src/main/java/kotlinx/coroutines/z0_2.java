package kotlinx.coroutines;

public final class z0_2<T> extends o0_2 {
    private final h_2<T> continuation;

    public z0_2(p0_2.a_2 continuation) {
        this.continuation = continuation;
    }

    // Resumes the waiting continuation with the job's final state, or with its failure cause.
    @Override
    public final void b(Throwable th) {
        Object state = o().Q();
        // The th argument is never read; the outcome comes from o().Q() instead.
        if (state instanceof s_2) {
            continuation.resumeWith(B1.k_2.a(((s_2) state).cause));
        } else {
            continuation.resumeWith(r0.g(state));
        }
    }
}

package app.network;

import android.os.SystemClock;

import java.io.Serializable;

import app.runtime.RuntimeState;

public final class RetryState {

    public final int type;

    public long deadline;
    public long nextCheck;

    public Serializable error;

    public RetryState(int type) {
        this.type = type;

        switch (type) {
            case 1:{
                this.deadline = -9223372036854775807L;
                this.nextCheck = -9223372036854775807L;
            }
            case 0:{

            }break;
        }
    }

    public final void recordError(Exception e) {
        long elapsedRealtime = SystemClock.elapsedRealtime();

        if (this.error == null) {
            this.error = e;
        }

        if (this.deadline == -9223372036854775807L && RuntimeState.activeRequests.get() <= 0) {
            this.deadline = elapsedRealtime + 200;
        }

        if (this.deadline != -9223372036854775807L && elapsedRealtime >= this.deadline) {
            Exception err = (Exception) this.error;
            if (err != e) {
                err.addSuppressed(e);
            }
            Exception errorToThrow = (Exception) this.error;
            this.error = null;
            this.deadline = -9223372036854775807L;
            this.nextCheck = -9223372036854775807L;
            throw sneakyThrow(errorToThrow);
        }

        this.nextCheck = elapsedRealtime + 50;
    }
    
    @Override
    public String toString() {
        switch (this.type) {
            case 0:
                return "{url':" + (String) this.error + "', startTime:" + this.deadline + ", endTime:" + this.nextCheck + "}";
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

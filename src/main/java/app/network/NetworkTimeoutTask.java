package app.network;

import java.util.TimerTask;

public final class NetworkTimeoutTask extends TimerTask {

    public final NetworkRouter owner;

    public NetworkTimeoutTask(NetworkRouter networkRouter) {
        this.owner = networkRouter;
    }

    @Override
    public final void run() {
        owner.notifyCallbacks(false, null);
    }
}

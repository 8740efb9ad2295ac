package unnamed;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitState {
    public final Application context;
    public final AppConfig config;
    public final AtomicBoolean started;

    public InitState(Application app, AppConfig config, InitParams params) {
        config.getClass();
        this.context = app;
        this.config = config;
        this.started = new AtomicBoolean(false);
    }
}

// Stand-in for the Facebook SDK: ModelManager; on-device models are not fetched or run.
package com.facebook.appevents.ml;

import java.io.File;

public final class ModelManager {
    private ModelManager() {
    }

    public static void a() {
    }

    public static void b() {
    }

    public static void c() {
    }

    public static final class TaskHandler {
        public static final class Companion {
            public static void a(TaskHandler handler, Model model, File file) {
            }
        }
    }
}

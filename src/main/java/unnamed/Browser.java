package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens web pages outside the app. */
public final class Browser {
    private Browser() {
    }

    /** Opens [url] in the device's browser, from any context (a new task when it is no activity). */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static VectorIcon history;

    /** The History icon (a clock face with its hands), built once. */
    public static VectorIcon vector() {
        if (history == null) {
            VectorBuilder builder = new VectorBuilder("Filled.History", 24.0f, 24.0f, 24.0f, 24.0f);
            java.util.List<PathNode> face = java.util.Arrays.asList(new MoveTo(13.0f, 3.0f), new LineTo(19.36f, 5.64f), new LineTo(22.0f, 12.0f),
                    new LineTo(19.36f, 18.36f), new LineTo(13.0f, 21.0f), new LineTo(6.64f, 18.36f), new LineTo(4.0f, 12.0f),
                    new LineTo(1.0f, 12.0f), new LineTo(5.0f, 8.0f), new LineTo(9.0f, 12.0f), new LineTo(6.0f, 12.0f),
                    new LineTo(8.05f, 16.95f), new LineTo(13.0f, 19.0f), new LineTo(17.95f, 16.95f), new LineTo(20.0f, 12.0f),
                    new LineTo(17.95f, 7.05f), new LineTo(13.0f, 5.0f), new LineTo(8.05f, 7.05f), new LineTo(6.64f, 5.64f), ClosePath.instance);
            java.util.List<PathNode> hands = java.util.Arrays.asList(new MoveTo(12.0f, 8.0f), new LineTo(13.5f, 8.0f), new LineTo(13.5f, 12.25f),
                    new LineTo(17.0f, 14.33f), new LineTo(16.28f, 15.54f), new LineTo(12.0f, 13.0f), ClosePath.instance);
            VectorBuilder.addPath(builder, face, new SolidColorBrush(Color.black));
            VectorBuilder.addPath(builder, hands, new SolidColorBrush(Color.black));
            history = builder.build();
        }
        return history;
    }

    /** Shows the dialog of every entry on the dialog navigator's back stack, oldest first. */
    public static void render(DialogNavigator navigator, Composer composer, int changed) {
        for (androidx.navigation.NavBackStackEntry entry : navigator.getBackStack()) {
            ((NavDestination2) entry.destination).getContent().invoke(entry);
        }
    }
}

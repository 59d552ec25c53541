/*
 * Static wrappers that each make one Android framework call. They create a MediaSession or
 * RenderNode, start a foreground service, or set flags on shortcuts, views, windows, render nodes
 * and SSL sockets.
 */
package app.platform;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;
import android.media.session.MediaSession;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import javax.net.ssl.SSLSocket;

public abstract class PlatformApi {
    public static MediaSession createMediaSession(Context appContext, String tag, Bundle info) { return new MediaSession(appContext, tag, info); }
    /**
     * Names each created node "Compose".
     */
    public static RenderNode createRenderNode() { return new RenderNode("Compose"); }
    public static void startForeground(Service service, Notification notification) {
        // Uses notification id 1001, which must be nonzero for startForeground, and passes 2 as
        // the foreground service type bitmask.
        service.startForeground(1001, notification, 2);
    }
    public static void disableLongLived(ShortcutInfo.Builder builder) {
        builder.setLongLived(false);
    }
    public static void offsetVertically(RenderNode renderNode, int i) {
        // Shifts the node by i pixels vertically; a negative i moves it up.
        renderNode.offsetTopAndBottom(i);
    }
    public static void disableForceDark(View v) {
        v.setForceDarkAllowed(false);
    }
    public static void disableStatusBarContrastEnforced(Window w) {
        w.setStatusBarContrastEnforced(false);
    }
    public static void enableSessionTickets(SSLSocket socket) {
        // SSLSockets throws IllegalArgumentException for a socket that does not come from the
        // platform provider.
        SSLSockets.setUseSessionTickets(socket, true);
    }
    public static boolean setOverlappingRendering(RenderNode renderNode) {
        // Returns true only when the flag's value actually changed.
        return renderNode.setHasOverlappingRendering(true);
    }
    public static void offsetHorizontally(RenderNode renderNode, int i) {
        renderNode.offsetLeftAndRight(i);
    }
    public static void disableNavigationBarContrastEnforced(Window w) {
        w.setNavigationBarContrastEnforced(false);
    }
}

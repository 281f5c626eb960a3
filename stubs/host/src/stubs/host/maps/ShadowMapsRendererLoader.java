/*
 * Robolectric shadow that hands the Maps SDK a dynamic-proxy renderer: one InvocationHandler class
 * plays the fragment delegate, the map delegate and each marker, choosing answers by method name,
 * so tests read camera and marker titles without Play services.
 */
package stubs.host.maps;

import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the map renderer of Google Play services, which can't run here. A Robolectric shadow
 * of the Maps SDK's loader (com.google.android.gms.maps.internal.zzca), the point where the SDK
 * fetches the renderer's creator from the Play services app; the SDK's own code (SupportMapFragment,
 * GoogleMap, CameraUpdateFactory, Marker) runs up to it. The plain renderer given instead draws the
 * map as an empty view that shows each added marker's title, keeps the camera where the last
 * moveCamera/animateCamera put it (GoogleMap.getCameraPosition()), delivers getMapAsync on the main
 * looper, and answers every other call with a default.
 */
@Implements(className = "com.google.android.gms.maps.internal.zzca", isInAndroidSdk = false)
public class ShadowMapsRendererLoader {

    @Implementation
    protected static zzf zza(Context context, MapsInitializer.Renderer renderer) {
        return (zzf) new Renderer(null).as(zzf.class);
    }

    private static final class Renderer implements InvocationHandler {
        private final MarkerOptions marker;
        private Renderer map;
        private Object mapDelegate;
        private FrameLayout view;
        private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);

        Renderer(MarkerOptions marker) { this.marker = marker; }

        Object as(Class<?> type) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this);
        }

        @Override
        public Object invoke(Object self, Method method, Object[] args) {
            Class<?> type = method.getReturnType();
            switch (method.getName()) {
                case "equals": return self == args[0];
                case "hashCode": return System.identityHashCode(self);
                case "toString": return "map renderer stand-in";
                case "onCreateView":
                    LayoutInflater inflater = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    view = new FrameLayout(inflater.getContext());
                    if (map != null) map.view = view;
                    return ObjectWrapper.wrap(view);
                case "getMap": return map();
                case "getMapAsync":
                    zzar callback = (zzar) args[0];
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try { callback.zzb(map()); } catch (RemoteException e) { throw new IllegalStateException(e); }
                    });
                    return null;
                case "isReady": return true;
                case "getCameraPosition": return camera;
                // The camera jumps straight to the target and any callback passed is never called,
                // unlike the real GoogleMap, which animates and then reports completion.
                case "moveCamera": case "animateCamera":
                case "animateCameraWithCallback": case "animateCameraWithDurationAndCallback":
                    camera = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return null;
                case "addMarker":
                    MarkerOptions options = (MarkerOptions) args[0];
                    if (view != null) {
                        TextView label = new TextView(view.getContext());
                        label.setText(options.getTitle());
                        view.addView(label);
                    }
                    return new Renderer(options).as(type);
                default: break;
            }
            if (type == IObjectWrapper.class) { // CameraUpdateFactory: a position to move to
                Object first = args == null || args.length == 0 ? null : args[0];
                if (first instanceof LatLng) {
                    float zoom = args.length > 1 && args[1] instanceof Float ? (Float) args[1] : 0f;
                    first = new CameraPosition((LatLng) first, zoom, 0, 0);
                }
                return ObjectWrapper.wrap(first);
            }
            if (marker != null && type == LatLng.class) return marker.getPosition();
            if (marker != null && type == String.class) return marker.getTitle();
            // Every other primitive getter answers false or zero, so map settings and state keep
            // those defaults whatever the app sets.
            if (type == boolean.class) return false;
            if (type == int.class) return 0;
            if (type == float.class) return 0f;
            if (IInterface.class.isAssignableFrom(type)) return new Renderer(null).as(type);
            return null;
        }

        /** The map delegate of this fragment delegate, drawing into the fragment's view. */
        private IGoogleMapDelegate map() {
            if (map == null) {
                map = new Renderer(null);
                mapDelegate = map.as(IGoogleMapDelegate.class);
            }
            map.view = view;
            return (IGoogleMapDelegate) mapDelegate;
        }
    }
}

/*
 * Abstract base that holds the views of a camera preview layout: two toggle buttons, a graphic
 * overlay, the camera preview, a recycler view and a status text. The constructor stores them for
 * subclasses and callers. The linearLayout argument is accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mlkit.customviews.CameraSourcePreview;
import com.lorvilia.mlkit.customviews.GraphicOverlay;

public abstract class CameraPreviewBinding extends ViewDataBinding {
  public final ToggleButton toggleStart;

  public final ToggleButton toggleStop;

  public final GraphicOverlay graphicOverlay;

  public final CameraSourcePreview cameraPreview;

  public final RecyclerView recyclerView;

  public final TextView statusText;

  public CameraPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, ToggleButton toggleStart, ToggleButton toggleStop,
      GraphicOverlay graphicOverlay, CameraSourcePreview cameraPreview, RecyclerView recyclerView,
      TextView statusText) {
    // ViewDataBinding uses _localFieldCount to size its tracking of observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleStart = toggleStart;
    this.toggleStop = toggleStop;
    this.graphicOverlay = graphicOverlay;
    this.cameraPreview = cameraPreview;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }
}

/*
 * Binds one gallery cell: an image loaded from a URL with a placeholder color, a play icon shown
 * only for videos, and a click that opens either a video player or a full-screen image pager.
 * Setters store their values and set flag bits. executeBindings() derives the image source and
 * icon visibility from imageData when bit 0x8 or the full-rebind bit 0x10 is set. The click
 * handler reads galleryHolder, position and imageData at tap time; for images it builds the pager
 * extras from every item in the holder.
 */
package app.databinding;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.kgpedidos.android.R;
import com.lorvilia.mobikul.activities.FullScreenImageScrollActivity;
import com.lorvilia.mobikul.activities.MediaPlayerWebviewActivity;
import com.lorvilia.mobikul.helpers.BindingAdapterUtils;
import com.lorvilia.mobikul.models.product.ImageGalleryData;

import java.util.ArrayList;

import app.ui.items.ItemClickListener;
import app.ui.handlers.ImageGalleryHolder;

public class ImageGalleryItemBinding extends ImageGalleryItemBase implements ItemClickListener.ItemClickCallback {

    // dirty flags: 0x1 galleryHolder, 0x2 position, 0x4 productName, 0x8 imageData, 0x10 invalidate all
    public long mDfValuesBitsChanged = -1L;
    // views
    public final RelativeLayout imageRoot;
    public final ImageView playIcon;
    // listeners
    public final View.OnClickListener clickListener;

    public ImageGalleryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageGalleryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the image view, is handed to the base class, while slots 0 and 2 are kept as
        // fields here.
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.image.setTag(null);
        this.imageRoot = (RelativeLayout) bindings[0];
        this.imageRoot.setTag(null);
        this.playIcon = (ImageView) bindings[2];
        this.playIcon.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Attached to the image only on a full rebind (bit 0x10), because nothing else changes it.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized(this) {
                mDfValuesBitsChanged |= 0x2L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , View view) {
        ImageGalleryHolder galleryHolder = this.galleryHolder;
        Integer positionValue = this.position;
        ImageGalleryData imageData = this.imageData;

        if (galleryHolder != null && imageData != null) {
            boolean isVideo = imageData.isVideo();
            String videoUrl = imageData.getVideoUrl();
            int position = positionValue;
            // Videos go straight to the player with only their URL; every other item opens the
            // pager.
            if (isVideo) {
                Intent intent = new Intent(view.getContext(), MediaPlayerWebviewActivity.class);
                intent.putExtra("videoUrl", videoUrl);
                view.getContext().startActivity(intent);
            } else {
                try {
                    ArrayList<String> largeImages = new ArrayList<>();
                    ArrayList<String> smallImages = new ArrayList<>();
                    // Null large or small URLs are dropped, so the two string lists can be shorter
                    // than the holder's images and their indices need not line up with position.
                    for (ImageGalleryData galleryData : galleryHolder.getImages()) {
                        String largeImage = galleryData.getLargeImage();
                        if (largeImage != null) {
                            largeImages.add(largeImage);
                        }
                        String smallImage = galleryData.getSmallImage();
                        if (smallImage == null) {
                            continue;
                        }
                        smallImages.add(smallImage);
                    }
                    // The pager receives the tapped index, the full parcelable list and both
                    // filtered URL lists.
                    Intent intent = new Intent(view.getContext(), FullScreenImageScrollActivity.class);
                    intent.putExtra("position", position);
                    intent.putParcelableArrayListExtra("imageGalleryData", galleryHolder.getImages());
                    intent.putStringArrayListExtra("smallImageGalleryData", smallImages);
                    intent.putStringArrayListExtra("largeImageGalleryData", largeImages);
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            dirtyFlags = mDfValuesBitsChanged;
            mDfValuesBitsChanged = 0;
        }
        ImageGalleryData modelImageData = this.imageData;
        String imageDataDominantColor = null;
        boolean imageDataIsVideo = false;
        int playIconVisibility = 0;
        String imageSrc = null;

        // 0x18 means a new imageData (0x8) or a full rebind (0x10). A null imageData leaves
        // isVideo false and the color null.
        if ((dirtyFlags & 0x18L) != 0) {
            if (modelImageData != null) {
                imageDataDominantColor = modelImageData.getDominantColor();
                imageDataIsVideo = modelImageData.isVideo();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (imageDataIsVideo) {
                    // Example: for a video, 0x40 is set, so the thumbnail getter runs below, while
                    // 0x20 stays clear and getLargeImage() is skipped; a non-video sets 0x20 and
                    // the reverse happens.
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
            }
            playIconVisibility = imageDataIsVideo ? View.VISIBLE : View.GONE;
        }
        // videos show the thumbnail of the video, other items the large image
        String thumbUrl = (dirtyFlags & 0x40L) != 0 && modelImageData != null ? modelImageData.getYoutubeThumbnailUrlFromVideoUrl() : null;
        String imageUrl = (dirtyFlags & 0x20L) != 0 && modelImageData != null ? modelImageData.getLargeImage() : null;
        if ((dirtyFlags & 0x18L) != 0) {
            imageSrc = imageDataIsVideo ? thumbUrl : imageUrl;
        }

        // Only a full rebind attaches the click listener; setting the data alone does not.
        if ((dirtyFlags & 0x10L) != 0) {
            this.image.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapterUtils.setImageUrl(this.image, imageSrc, imageDataDominantColor);
            this.playIcon.setVisibility(playIconVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDfValuesBitsChanged != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, which passes both the 0x10 and the 0x18
                // masks.
                mDfValuesBitsChanged = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setProductName(String ProductName) {
        // productName only sets 0x4, which no mask in executeBindings() tests, so it changes no
        // view here.
        this.productName = ProductName;
        synchronized(this) {
                mDfValuesBitsChanged |= 0x4L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }
    @Override
    public void setImageData(ImageGalleryData ImageData) {
        this.imageData = ImageData;
        synchronized(this) {
                mDfValuesBitsChanged |= 0x8L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public void setGalleryHandler(ImageGalleryHolder GalleryHolder) {
        // The holder is read only by onItemClick(); its bit 0x1 is not tested during binding.
        this.galleryHolder = GalleryHolder;
        synchronized(this) {
                mDfValuesBitsChanged |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

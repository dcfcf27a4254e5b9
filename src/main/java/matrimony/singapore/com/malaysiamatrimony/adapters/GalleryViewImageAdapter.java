/*
 * Builds one pager page per URL in the list. Each page is inflated from gallery_view_image, and
 * Helper.LoadImageGlide fills its PhotoView. The page view itself is returned as the key the pager
 * tracks. The list is stored as given, and getCount reads its size on every call, so changes the
 * caller makes show up after notifyDataSetChanged.
 */
package matrimony.singapore.com.malaysiamatrimony.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import matrimony.singapore.com.malaysiamatrimony.Helper;
import matrimony.singapore.com.malaysiamatrimony.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen gallery pages: one zoomable photo per image URL. Callers fill the list later and
 * call notifyDataSetChanged.
 */
public class GalleryViewImageAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<String> imagesList;

    public GalleryViewImageAdapter(Context context, List<String> imagesList) {
        this.context = context;
        this.imagesList = imagesList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.gallery_view_image, container, false);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.imageGalleryView);
        Helper.LoadImageGlide(context, imagesList.get(position), photoView);
        // The adapter must attach the page itself because the pager does not add returned objects;
        // destroyItem removes this same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This identity check works only because instantiateItem returns the page view as its own
        // key.
        return view == object;
    }
}

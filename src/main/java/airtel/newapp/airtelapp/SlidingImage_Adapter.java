/*
 * Feeds a ViewPager one center-cropped ImageView per URL, built when the pager asks for a page and
 * removed from the container when the pager drops it.
 */
package airtel.newapp.airtelapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

/**
 * The dashboard's banner pager: one page per banner image URL.
 */
public class SlidingImage_Adapter extends PagerAdapter {

    private final Context context;
    private final String[] imageUrls;

    public SlidingImage_Adapter(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // The array must not be null; its length fixes the page count, so an empty array shows no
        // pages.
        return imageUrls.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Picasso loads in the background, so the page stays blank until the image arrives.
        Picasso.with(context).load(imageUrls[position]).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check matches
        // page to view.
        return view == object;
    }
}

/*
 * A fragment that renders one introduction page from PageFragmentAdapter's table: the title,
 * description and image picked by its position. newInstance sets the position, onSaveInstanceState
 * saves it and onCreate restores it, so a fragment the system recreates keeps its page.
 */
package com.pellera.legacy.introduction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellera.legacy.R;

public final class PageFragment extends Fragment {
    
    /**
     * An index into PageFragmentAdapter.PAGES. In a fragment the system builds, it stays 0 until
     * onCreate restores the saved value.
     */
    public int mPosition = 0;
    
    public static PageFragment newInstance(int position) {
            PageFragment f = new PageFragment();
            f.mPosition = position;
            return f;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if(savedInstanceState != null && savedInstanceState.containsKey("introduction_position")) {
                    mPosition = savedInstanceState.getInt("introduction_position");
            }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated with no parent, so the XML root's layout attributes are not resolved
            // against the container.
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.tab_item, null, false);
            
            Page currentPage = PageFragmentAdapter.getPage(mPosition);
            
            /* configure image on right side */
            ImageView imageView = (ImageView) layout.findViewById(R.id.image);
            imageView.setImageResource(currentPage.image);
            
            Display display = getActivity().getWindowManager().getDefaultDisplay(); 
            // On displays narrower than 480 pixels the image is fixed at 110 by 110. These
            // LayoutParams values are raw pixels, not dp.
            if (display.getWidth() < 480) {
            	LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(110, 110);
                imageView.setLayoutParams(layoutParams);
            }
            
            /* configure header */
            TextView title = (TextView) layout.findViewById(R.id.textView1);
            title.setText(currentPage.title);

            /* configure description */
            TextView description = (TextView) layout.findViewById(R.id.description);
            description.setText(currentPage.description);
           
            return layout;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Uses the same key that onCreate reads. Changing one without the other loses the page
            // when the fragment is recreated.
            outState.putInt("introduction_position", mPosition);
    }

}

/*
 * Wraps the views of a layout rooted in a LinearLayoutCompat, which holds a cover image, a title,
 * two RecyclerViews, a ConstraintLayout and a count label. bind finds each of the six children in
 * turn beneath the given root and builds the binding only when all of them exist. The first
 * missing id ends the lookup and is reported by name in a thrown exception. getRoot returns the
 * same root so the holder can attach it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ChapterListBinding implements androidx.viewbinding.ViewBinding {

    public final ShapeableImageView coverImage;
    public final TextView titleText;
    public final RecyclerView chapterList;
    public final ConstraintLayout emptyContainer;
    public final RecyclerView commentList;
    public final TextView countText;
    public final LinearLayoutCompat rootLayout;
    /**
     * Assigns the views without checking them; callers that skip bind must supply non-null views
     * themselves.
     */
    public ChapterListBinding(LinearLayoutCompat rootLayout,ShapeableImageView coverImage,TextView titleText,RecyclerView chapterList,ConstraintLayout emptyContainer,RecyclerView commentList,TextView countText){
    this.rootLayout=rootLayout;
    this.coverImage=coverImage;
    this.titleText=titleText;
    this.chapterList=chapterList;
    this.emptyContainer=emptyContainer;
    this.commentList=commentList;
    this.countText=countText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ChapterListBinding bind(View rootView) {
          int id;
          // Each failed lookup breaks out of this block with id still set to the id that failed;
          // the return inside runs only when all six views were found.
          missingId: {
            id = 2131362100;
            ShapeableImageView coverImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
              break missingId;
            }

            id = 2131362101;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
              break missingId;
            }

            id = 2131362102;
            RecyclerView chapterList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chapterList == null) {
              break missingId;
            }

            id = 2131362103;
            ConstraintLayout emptyContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
              break missingId;
            }

            id = 2131363022;
            // Both RecyclerViews are required: a layout missing either one fails here, just as it
            // would for the others.
            RecyclerView commentList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
              break missingId;
            }

            id = 2131363462;
            TextView countText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
              break missingId;
            }

            // The cast requires the root to be a LinearLayoutCompat; any other root throws
            // ClassCastException after all the children have been found.
            return new ChapterListBinding((LinearLayoutCompat) rootView, coverImage, titleText,
                chapterList, emptyContainer, commentList, countText);
          }
          // The id of the failed lookup becomes a readable resource name, so the exception message
          // says which view is absent.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

}

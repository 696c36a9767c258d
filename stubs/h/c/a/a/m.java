// Stand-in for the list adapter library (not served): finds and sets the views of one item view.
package h.c.a.a;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class m extends RecyclerView.ViewHolder {
    public m(View itemView) {
        super(itemView);
    }

    public View a(int id) {
        return itemView.findViewById(id);
    }

    public m a(int id, int imageResource) {
        ((ImageView) a(id)).setImageResource(imageResource);
        return this;
    }

    public m a(int id, Bitmap bitmap) {
        ((ImageView) a(id)).setImageBitmap(bitmap);
        return this;
    }

    public m a(int id, CharSequence text) {
        ((TextView) a(id)).setText(text);
        return this;
    }

    public m a(int id, h_2 listener) {
        a(id).setOnClickListener(view -> listener.a());
        return this;
    }
}

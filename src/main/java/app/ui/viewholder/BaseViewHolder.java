package app.ui.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A holder built on a view binding's root that shows one item of type T at a time.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

   public BaseViewHolder(ViewBinding binding) {
      super(binding.getRoot());
   }

   public abstract void bind(T model);
}

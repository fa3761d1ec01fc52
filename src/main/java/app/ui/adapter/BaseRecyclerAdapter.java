/*
 * A base RecyclerView adapter that inflates one layout per view type. It builds the holder type
 * named in a subclass's generic argument by reflection and falls back to a plain BaseViewHolder.
 * onCreateViewHolder stores the parent's context and inflater before inflating. Until the first
 * holder exists, inflateView has no inflater and the string helpers return empty strings.
 * Subclasses supply getLayoutId and bindItem. onBindViewHolder calls bindItem and then fires the
 * load-more listener when the bound position is loadMoreThreshold items from the end.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.util.MLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseRecyclerAdapter<K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public Context context;
    public LayoutInflater inflater;
    public OnLoadMoreListener loadMoreListener;
    /**
     * This is the distance from the end that triggers onLoadMore, and 0 or less turns the trigger
     * off. With the default 2 and 10 items, binding position 8 fires it.
     */
    public int loadMoreThreshold = 2;

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context and inflater are refreshed on every holder creation, and inflateView uses
        // this inflater right after.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        K holder = createViewHolderForType(parent, viewType);
        holder.attachAdapter(this);
        onViewHolderCreated(holder);
        return holder;
    }

    /**
     * A hook that runs after the holder is built and attached. It is empty by default.
     */
    public void onViewHolderCreated(K holder) {

    }

    public K createViewHolderForType(ViewGroup parent, int viewType) {
        int layoutId = getItemLayoutId(viewType);
        return createViewHolderForLayout(parent, layoutId);
    }

    public int getItemLayoutId(int viewType) {
        int layoutId = getCustomLayoutId(viewType);
        // Any value above zero from getCustomLayoutId wins. The default -1 falls through to the
        // single getLayoutId layout.
        if (layoutId > 0) {
            return layoutId;
        }
        return getLayoutId();
    }

    public K createViewHolderForLayout(ViewGroup parent, int layoutId) {

        View view = inflateView(layoutId, parent);
        return createHolderFromView(view);
    }

    public abstract int getLayoutId();

    public int getCustomLayoutId(int viewType) {
        return -1;
    }

    public View inflateView(int layoutId, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }

    @SuppressWarnings("unchecked")
    public K createHolderFromView(View view) {
        // Walks up from the concrete adapter class and checks each class's generic superclass. A
        // subclass of a subclass that does not restate the holder type still finds it. At Object
        // the generic superclass is null, and the next superclass ends the loop.
        Class cls = this.getClass();
        Class holderClass = null;
        while (holderClass == null && cls != null) {
            holderClass = getHolderClass(cls);
            cls = cls.getSuperclass();
        }

        K holder = null;
        if (holderClass == null) {
            holder = (K) new BaseViewHolder(view);
        } else {
            holder = createHolderByClass(holderClass, view);
        }
        // createHolderByClass returns null when the constructor cannot be found or invoked, and
        // this falls back to a plain holder.
        if (holder == null) {
            holder = (K) new BaseViewHolder(view);
        }
        return holder;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Class getHolderClass(Class c) {
        Class holderClass = null;
        // Only the direct generic superclass of c is inspected. For ImagePreviewAdapter that is
        // BaseRecyclerAdapter<BaseViewHolder>, giving BaseViewHolder. A parameterized argument
        // such as Holder<T> matches by its raw class. Type variables, such as an unresolved K,
        // match neither branch and are skipped.
        Type type = c.getGenericSuperclass();

        if (type instanceof ParameterizedType) {
            ParameterizedType pType = (ParameterizedType) type;
            Type[] types = pType.getActualTypeArguments();
            for (Type argType : types) {
                if (argType instanceof Class) {
                    if (BaseViewHolder.class.isAssignableFrom((Class) argType)) {
                        holderClass = (Class) argType;
                        break;
                    }
                } else if (argType instanceof ParameterizedType) {
                    Type rType = ((ParameterizedType) argType).getRawType();
                    if (rType instanceof Class) {
                        if (BaseViewHolder.class.isAssignableFrom((Class) rType)) {
                            holderClass = (Class) rType;
                            break;
                        }
                    }
                }
            }
        }
        return holderClass;
    }

    /**
     * A non-static inner holder needs a declared constructor (adapter, View), whose first
     * parameter type is the adapter class that declares the holder (this adapter or a parent of
     * it). Other holders need a (View) constructor. Reflection errors are printed and give null.
     */
    public final K createHolderByClass(Class holderClass, View view) {
        K holder = null;
        try {
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                Constructor construct = holderClass.getDeclaredConstructor(holderClass.getDeclaringClass(), View.class);
                // setAccessible lets private and package-private holder constructors be used.
                construct.setAccessible(true);
                holder = (K) construct.newInstance(this, view);
            } else {
                Constructor construct = holderClass.getDeclaredConstructor(View.class);
                construct.setAccessible(true);
                holder = (K) construct.newInstance(view);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return holder;
    }

    public abstract void bindItem(K holder, int position);

    @Override
    public void onBindViewHolder(K holder, int position) {
        // bindItem runs before the load-more check, so the item is filled even on the bind that
        // requests more data.
        bindItem(holder, position);

        if (loadMoreListener != null && loadMoreThreshold > 0) {
            // Equality fires the callback on each bind of exactly that position, including a
            // re-bind after scrolling back. A list shorter than the threshold never reaches it:
            // with 1 item and threshold 2, the only difference is 1.
            if (getItemCount() - position == loadMoreThreshold) {
                MLog.d("cody", "loadMore");
                loadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * With 5 items, only position 4 returns true.
     */
    public final boolean isLastPosition(int position) {
        return getItemCount() - 1 == position;
    }

    /**
     * context为空时返回空字符串
     */
    public final String getString2(int resId) {
        return context != null ? context.getString(resId) : "";
    }


    /**
     * context为空时返回空字符串
     */
    public final String getFormattedString(int resId, Object... args) {
        return context != null ? context.getResources().getString(resId, args) : "";
    }
}

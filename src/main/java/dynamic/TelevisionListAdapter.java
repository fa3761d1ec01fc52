package dynamic;

import com.app.model.protocol.bean.Dynamic;

import java.util.List;

/** What hands a list its dynamics (user detail's thumbnails). */
public interface TelevisionListAdapter {

    Dynamic getDynamic(int position);

    List<Dynamic> getDynamics();
}

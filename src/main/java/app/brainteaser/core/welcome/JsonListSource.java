/*
 * Parses a JSON array of questions into ListBean objects and emits the whole list once before
 * completing; each element needs id, content and answer, and collect stays false.
 */
package app.brainteaser.core.welcome;

import com.norladex.brainteaser.bean.ListBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class JsonListSource implements ObservableOnSubscribe<List<ListBean>> {

    private final String json;

    public JsonListSource(String json) {
        this.json = json;
    }

    @Override
    public void subscribe(ObservableEmitter<List<ListBean>> emitter) throws Exception {
        // A non-array input such as {"a":1} throws here, and the exception leaving subscribe
        // reaches the observer's onError through RxJava.
        JSONArray array = new JSONArray(json);
        List<ListBean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            ListBean bean = new ListBean();
            bean.setId(item.getLong("id"));
            bean.setContent(item.getString("content"));
            bean.setAnswer(item.getString("answer"));
            list.add(bean);
        }
        emitter.onNext(list);
        emitter.onComplete();
    }
}

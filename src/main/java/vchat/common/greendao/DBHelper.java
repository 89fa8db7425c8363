/*
 * Builds a greenDAO condition on the property whose operator text is "&", the value, "=" and the
 * value again, so 5 gives "&5=5".
 */
package vchat.common.greendao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class DBHelper {
    public static WhereCondition.PropertyCondition buildPropertyCondition(Property property, Object obj) {
        return new WhereCondition.PropertyCondition(property, "&" + obj + "=" + obj.toString());
    }
}

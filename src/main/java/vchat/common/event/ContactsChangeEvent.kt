/*
 * Signals a contacts change, and the nested runtime-retained ChangeType annotation groups the
 * integer codes for weight, relation-nickname and other changes.
 */
package vchat.common.event

/**
 * 联系人变化事件
 */
class ContactsChangeEvent {

    /**
     * 一共有三种变化
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ChangeType {

        /**
         * The codes live in the annotation's companion, so callers read them as
         * ChangeType.TYPE_WEIGHT_CHANGE and so on.
         */
        companion object {

            /**
             * 权重变化
             */
            const val TYPE_WEIGHT_CHANGE = 1

            /**
             * 关系名称变化
             */
            const val TYPE_RELATION_NICKNAME = 2

            /**
             * 其他变化
             */
            const val TYPE_OTHER = 153
        }

    }

}

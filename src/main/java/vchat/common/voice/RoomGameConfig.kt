/*
 * Describes a voice room's game options as parsed by Gson: an adventure game config and an
 * optional list of game-center entries. AdventureConfig holds the adventure's name, rules, icon,
 * question pool and gift, and drawRandomQuestion keeps the question it last drew in curQuestion. A
 * lateinit field stays unset when the JSON lacks it, and reading it then throws
 * UninitializedPropertyAccessException.
 */
package vchat.common.voice

import com.google.gson.annotations.SerializedName
import vchat.common.entity.GiftBean
import vchat.common.entity.VoiceRoomBannerInfo
import kotlin.random.Random

class RoomGameConfig {
    @SerializedName("adventure")
    lateinit var adventure: AdventureConfig
        private set

    /** The game center's entries (VoiceRoomBannerInfo's games); null when the room has none. */
    @SerializedName("games")
    var games: List<VoiceRoomBannerInfo.VoiceRoomGameInfo>? = null
        private set

    class AdventureConfig {
        /**
         * One entry of the question pool. Two questions are equal when both id and content match.
         */
        class Question {
            @SerializedName("id")
            var id: Int = 0
                private set

            @SerializedName("content")
            lateinit var content: String
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Question) return false

                if (id != other.id) return false
                if (content != other.content) return false

                return true
            }

            override fun hashCode(): Int {
                var result = id
                result = 31 * result + content.hashCode()
                return result
            }

            override fun toString(): String {
                return "Question(id=$id, question=$content)"
            }


        }

        @SerializedName("name")
        private lateinit var name: String

        @SerializedName("rules")
        var rules: List<String>? = null
            private set

        @SerializedName("icon")
        private lateinit var icon: String

        @SerializedName("question")
        private lateinit var questions: List<Question>

        /**
         * Only code in this class can assign it. drawRandomQuestion does so, and each draw
         * replaces the previous question.
         */
        lateinit var curQuestion: Question
            private set

        @SerializedName("gift")
        lateinit var gift: GiftBean
            private set


        /**
         * Picks from the pool with the default Random, so repeated calls can return the same
         * question. An empty pool makes random throw NoSuchElementException.
         */
        fun drawRandomQuestion(): Question {
            curQuestion = questions.random(Random)
            return curQuestion
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdventureConfig) return false

            if (name != other.name) return false
            if (rules != other.rules) return false
            if (icon != other.icon) return false
            if (questions != other.questions) return false
            if (gift != other.gift) return false
            // curQuestion is read here and in hashCode and toString, so calling them before any
            // question is set throws UninitializedPropertyAccessException.
            if (curQuestion != other.curQuestion) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + (rules?.hashCode() ?: 0)
            result = 31 * result + icon.hashCode()
            result = 31 * result + questions.hashCode()
            result = 31 * result + gift.hashCode()
            result = 31 * result + curQuestion.hashCode()
            return result
        }

        override fun toString(): String {
            return "AdventureConfig(name=$name, rules=$rules, icon=$icon, questions=$questions, gift=$gift, curQuestion=$curQuestion)"
        }


    }

    /**
     * games is left out of equals and hashCode, so two configs that differ only in games compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomGameConfig) return false

        if (adventure != other.adventure) return false

        return true
    }

    override fun hashCode(): Int {
        return adventure.hashCode()
    }

    override fun toString(): String {
        return "RoomGameConfig(adventure=$adventure)"
    }


}

/*
 * The Parcelable form of a successful login. Only json and remainTime can be read from outside;
 * every other field travels only through the parcel.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import android.os.Parcel
import android.os.Parcelable

/** A successful login: the JSON for the game, a minor's play time left in seconds, and the session's state. */
class CallbackSuccessBean(
    val json: String?,
    val remainTime: Long,
    private val loginType: Int,
    private val token: String?,
    private val newUser: Boolean,
    private val loginStateFlag: Boolean,
    private val accountStateFlag: Boolean,
    private val sessionStateFlag: Boolean,
    private val addictionStatus: Int,
    private val addictionStateFlag: Boolean,
    private val unionId: String?,
    private val extraStateFlag: Int,
    private val channel: String?
) : Parcelable {
    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents() = 0

    /**
     * The field order here is the contract. createFromParcel reads the same types in the same
     * sequence, so adding, removing or reordering a field must change both places, or later values
     * are read from the wrong positions.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
        dest.writeLong(remainTime)
        dest.writeInt(loginType)
        dest.writeString(token)
        // Parcel.writeBoolean and readBoolean exist only from API level 29, so both writer and
        // reader need at least that level.
        dest.writeBoolean(newUser)
        dest.writeBoolean(loginStateFlag)
        dest.writeBoolean(accountStateFlag)
        dest.writeBoolean(sessionStateFlag)
        dest.writeInt(addictionStatus)
        dest.writeBoolean(addictionStateFlag)
        dest.writeString(unionId)
        dest.writeInt(extraStateFlag)
        dest.writeString(channel)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallbackSuccessBean> {
            override fun createFromParcel(source: Parcel) = CallbackSuccessBean(
                source.readString(), source.readLong(), source.readInt(), source.readString(), source.readBoolean(),
                source.readBoolean(), source.readBoolean(), source.readBoolean(), source.readInt(),
                source.readBoolean(), source.readString(), source.readInt(), source.readString()
            )

            // The array starts filled with nulls, as Parcelable.Creator expects.
            override fun newArray(size: Int) = arrayOfNulls<CallbackSuccessBean>(size)
        }
    }
}

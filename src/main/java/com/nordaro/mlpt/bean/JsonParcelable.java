/*
 * Writes a subclass to a Parcel as one Gson JSON string; the nested JsonCreator reads it back by
 * parsing that string into its class. Each subclass exposes a CREATOR built from JsonCreator with
 * its own class.
 */
package com.nordaro.mlpt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/** A bean that travels in a Parcel as its JSON form. */
public abstract class JsonParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes the fields of the runtime subclass; that subclass's creator must name the
        // same class.
        dest.writeString(new Gson().toJson(this));
    }

    static class JsonCreator<T> implements Creator<T> {
        private final Class<T> type;

        JsonCreator(Class<T> type) {
            this.type = type;
        }

        @Override
        public T createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), type);
        }

        @SuppressWarnings("unchecked")
        @Override
        public T[] newArray(int size) {
            // Reflection builds a real T[], so the array has the subclass's type rather than
            // Object[].
            return (T[]) Array.newInstance(type, size);
        }
    }
}

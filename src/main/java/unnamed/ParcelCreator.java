/*
 * Rebuilds one of eighteen parcelable types from an Android Parcel, with the type chosen by the
 * integer kind fixed at construction. createFromParcel reads each type's fields in a fixed order,
 * which must match the order the writer used, because a Parcel carries no field names. For the
 * same kind, newArray returns an array of the class that createFromParcel builds, so one instance
 * can act as the Parcelable.Creator for that class.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;
import java.util.Locale;

public final class ParcelCreator implements Parcelable.Creator {
   // Selects which parcelable type this creator builds.
   public final int kind;

   public ParcelCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Kinds 2, 11 and 16 and the default case share this flag; each clears it only when its own
      // read means false.
      boolean flag = true;

      switch(this.kind) {
      case 0:
         ParcelIntState intState = new ParcelIntState();
         intState.value = parcel.readInt();
         return intState;
      case 1:
         return new ParcelReader(parcel);
      case 2:
         BooleanParcelable booleanParcelable = new BooleanParcelable(parcel);
         // Any non-zero byte reads as true.
         if(parcel.readByte() == 0) {
            flag = false;
         }

         booleanParcelable.value = flag;
         return booleanParcelable;
      case 3:
         return new ParcelableItem(parcel);
      case 4:
         return new ParcelableEntry(parcel);
      case 5:
         // Every default set here is replaced by a later read, so the result depends only on the
         // parcel contents. The boxed fields come from readSerializable, so they hold null when
         // null was written, and a stored object of another type fails its cast with
         // ClassCastException.
         LargeStyleState styleState = new LargeStyleState(0);
         styleState.maxLines = 255;
         styleState.width = -2;
         styleState.height = -2;
         styleState.minHeight = -2;
         styleState.enabled = Boolean.TRUE;
         styleState.id = parcel.readInt();
         styleState.minWidth = (Integer)parcel.readSerializable();
         styleState.maxWidth = (Integer)parcel.readSerializable();
         styleState.leftMargin = (Integer)parcel.readSerializable();
         styleState.topMargin = (Integer)parcel.readSerializable();
         styleState.rightMargin = (Integer)parcel.readSerializable();
         styleState.bottomMargin = (Integer)parcel.readSerializable();
         styleState.gravity = (Integer)parcel.readSerializable();
         styleState.maxLines = parcel.readInt();
         styleState.text = parcel.readString();
         styleState.width = parcel.readInt();
         styleState.height = parcel.readInt();
         styleState.minHeight = parcel.readInt();
         styleState.label = parcel.readString();
         styleState.hint = parcel.readString();
         styleState.inputType = parcel.readInt();
         styleState.start = (Integer)parcel.readSerializable();
         styleState.padding = (Integer)parcel.readSerializable();
         styleState.paddingStart = (Integer)parcel.readSerializable();
         styleState.paddingEnd = (Integer)parcel.readSerializable();
         styleState.paddingTop = (Integer)parcel.readSerializable();
         styleState.paddingBottom = (Integer)parcel.readSerializable();
         styleState.elevation = (Integer)parcel.readSerializable();
         styleState.tint = (Integer)parcel.readSerializable();
         styleState.radius = (Integer)parcel.readSerializable();
         styleState.strokeWidth = (Integer)parcel.readSerializable();
         styleState.enabled = (Boolean)parcel.readSerializable();
         styleState.locale = (Locale)parcel.readSerializable();
         styleState.visible = (Boolean)parcel.readSerializable();
         styleState.order = (Integer)parcel.readSerializable();
         return styleState;
      case 6:
         FloatParcelState floatState = new FloatParcelState(parcel);
         floatState.value = parcel.readFloat();
         floatState.scale = parcel.readFloat();
         floatState.list = new ArrayList();
         // readList fills the list created just above and loads its elements with the class loader
         // of Float.
         parcel.readList(floatState.list, Float.class.getClassLoader());
         floatState.offset = parcel.readFloat();
         // Only the first element of the boolean array is kept; an empty array throws
         // ArrayIndexOutOfBoundsException here.
         floatState.flag = parcel.createBooleanArray()[0];
         return floatState;
      case 7:
         StringIntParcel stringIntParcel = new StringIntParcel();
         stringIntParcel.name = parcel.readString();
         stringIntParcel.count = parcel.readInt();
         return stringIntParcel;
      case 8:
         ListParcelState listState = new ListParcelState();
         // The title, tags and entries set here are all replaced by the reads below.
         listState.title = null;
         listState.tags = new ArrayList();
         listState.entries = new ArrayList();
         listState.listA = parcel.createStringArrayList();
         listState.listB = parcel.createStringArrayList();
         // Nested items, entries and string-int pairs are rebuilt through their own CREATOR
         // fields, which must consume exactly what their writers wrote.
         listState.items = parcel.createTypedArray(ParcelableItem.CREATOR);
         listState.flags = parcel.readInt();
         listState.title = parcel.readString();
         listState.tags = parcel.createStringArrayList();
         listState.entries = parcel.createTypedArrayList(ParcelableEntry.CREATOR);
         listState.parcels = parcel.createTypedArrayList(StringIntParcel.CREATOR);
         return listState;
      case 9:
         return new ParcelHolder(parcel);
      case 10:
         // A null parcel and a missing sender both end in NullPointerException. The sender is read
         // first, then the fill-in intent, then the flags mask and the flag values.
         if(parcel != null) {
            Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
            if(senderParcelable != null) {
               IntentSender sender = (IntentSender)senderParcelable;
               Intent intent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
               int flagsMask = parcel.readInt();
               int flagsValues = parcel.readInt();
               IntentSenderRequest request = new IntentSenderRequest(sender, intent, flagsMask, flagsValues);
               return request;
            } else {
               throw new NullPointerException();
            }
         } else {
            throw new NullPointerException();
         }
      case 11:
         IntFlagState flagState = new IntFlagState();
         flagState.value = parcel.readInt();
         flagState.mode = parcel.readInt();
         // This boolean is stored as an int and only exactly 1 means true, so a stored 2 reads as
         // false.
         if(parcel.readInt() != 1) {
            flag = false;
         }

         flagState.enabled = flag;
         return flagState;
      case 12:
         ValueParcel valueParcel = new ValueParcel(parcel);
         // readValue returns the boxed value that was written, so null stays null and a
         // non-Integer fails the cast.
         valueParcel.value = (Integer)parcel.readValue(ValueParcel.class.getClassLoader());
         return valueParcel;
      case 13:
         ParcelableRef parcelableRef = new ParcelableRef();
         parcelableRef.id = parcel.readInt();
         parcelableRef.value = (ParcelableValue)parcel.readParcelable(ParcelableRef.class.getClassLoader());
         return parcelableRef;
      case 14:
         IntParcel intParcel = new IntParcel(parcel);
         intParcel.value = parcel.readInt();
         return intParcel;
      case 15:
         return new ParcelImpl(parcel);
      case 16:
         IntArrayState arrayState = new IntArrayState();
         arrayState.value = parcel.readInt();
         arrayState.size = parcel.readInt();
         if(parcel.readInt() != 1) {
            flag = false;
         }

         arrayState.sorted = flag;
         // The array length is stored ahead of the array. A length of zero or less reads no array
         // data, and array keeps its default.
         int arrayLength = parcel.readInt();
         if(arrayLength > 0) {
            arrayState.array = new int[arrayLength];
            // readIntArray fills the array allocated above and throws if the stored length differs
            // from that array's length.
            parcel.readIntArray(arrayState.array);
         }

         return arrayState;
      default:
         IntArrayListState arrayListState = new IntArrayListState();
         arrayListState.value = parcel.readInt();
         arrayListState.mode = parcel.readInt();
         // Two int arrays follow, each after its own length. Then come three int-encoded booleans
         // and a list read with the class loader of IntArrayState.
         int firstLength = parcel.readInt();
         arrayListState.arrayLength = firstLength;
         if(firstLength > 0) {
            arrayListState.array = new int[firstLength];
            parcel.readIntArray(arrayListState.array);
         }

         int secondLength = parcel.readInt();
         arrayListState.secondLength = secondLength;
         if(secondLength > 0) {
            arrayListState.secondArray = new int[secondLength];
            parcel.readIntArray(arrayListState.secondArray);
         }

         // flagA and flagB use the same exactly-1 rule as flagC.
         arrayListState.flagA = parcel.readInt() == 1;
         arrayListState.flagB = parcel.readInt() == 1;
         if(parcel.readInt() != 1) {
            flag = false;
         }

         arrayListState.flagC = flag;
         arrayListState.list = parcel.readArrayList(IntArrayState.class.getClassLoader());
         return arrayListState;
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // Each case mirrors the same case in createFromParcel, so a given kind always allocates
      // arrays of the class it builds.
      switch(this.kind) {
      case 0:
         return new ParcelIntState[size];
      case 1:
         return new ParcelReader[size];
      case 2:
         return new BooleanParcelable[size];
      case 3:
         return new ParcelableItem[size];
      case 4:
         return new ParcelableEntry[size];
      case 5:
         return new LargeStyleState[size];
      case 6:
         return new FloatParcelState[size];
      case 7:
         return new StringIntParcel[size];
      case 8:
         return new ListParcelState[size];
      case 9:
         return new ParcelHolder[size];
      case 10:
         return new IntentSenderRequest[size];
      case 11:
         return new IntFlagState[size];
      case 12:
         return new ValueParcel[size];
      case 13:
         return new ParcelableRef[size];
      case 14:
         return new IntParcel[size];
      case 15:
         return new ParcelImpl[size];
      case 16:
         return new IntArrayState[size];
      default:
         return new IntArrayListState[size];
      }
   }
}

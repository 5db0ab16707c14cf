/*
 * Holds a Coordinates object from a GraphQL response, with __typename plus optional lat and lng
 * doubles, and converts it both ways. LocationResultMapper.from reads the three fields in FIELDS
 * order, and marshaller() writes them back in that order. equals, hashCode and toString use the
 * final fields and cache their results in volatile fields.
 */
package app.attachment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class LocationResult2 implements GraphqlFragment {
   /**
    * Positional descriptors used by both mapper and marshaller: 0 is __typename (required), 1 is
    * lat and 2 is lng, both nullable.
    */
   public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("lat", "lat", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("lng", "lng", null, true, Collections.<ResponseField.Condition>emptyList())};
   public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Coordinates"));
   public final String typename;
   /**
    * Boxed so that a missing coordinate stays null instead of becoming 0.0.
    */
   public final Double lat;
   public final Double lng;
   public volatile String cachedToString;
   public volatile int cachedHashCode;
   public volatile boolean hashCodeComputed;

   /**
    * Only typename is required; either coordinate may be null.
    */
   public LocationResult2(String typename, Double lat, Double lng) {
      if(typename == null) {
         throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.lat = lat;
      this.lng = lng;
   }

   @Override
   public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
         @Override
         public void marshal(ResponseWriter writer) {
            writer.writeString(LocationResult2.FIELDS[0], LocationResult2.this.typename);
            writer.writeDouble(LocationResult2.FIELDS[1], LocationResult2.this.lat);
            writer.writeDouble(LocationResult2.FIELDS[2], LocationResult2.this.lng);
         }
      };
   }

   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(o instanceof LocationResult2) {
         LocationResult2 that = (LocationResult2)o;
         // Uses Double.equals, so NaN equals NaN and 0.0 differs from -0.0, unlike comparison with
         // ==.
         return this.typename.equals(that.typename) && (this.lat == null?that.lat == null:this.lat.equals(that.lat)) && (this.lng == null?that.lng == null:this.lng.equals(that.lng));
      } else {
         return false;
      }
   }

   /**
    * Folds typename, lat and lng with multiplier 1000003 and XOR, with a null coordinate
    * contributing 0, and caches the result. The separate flag keeps a hash of 0 cached too.
    */
   public int hashCode() {
      if(!this.hashCodeComputed) {
         int h = 1;
         h = h * 1000003 ^ this.typename.hashCode();
         h = h * 1000003 ^ (this.lat == null?0:this.lat.hashCode());
         h = h * 1000003 ^ (this.lng == null?0:this.lng.hashCode());
         this.cachedHashCode = h;
         this.hashCodeComputed = true;
      }

      return this.cachedHashCode;
   }

   public String toString() {
      if(this.cachedToString == null) {
         // Computed once; later calls return the same String instance.
         this.cachedToString = "LocationResult{__typename=" + this.typename + ", lat=" + this.lat + ", lng=" + this.lng + "}";
      }

      return this.cachedToString;
   }

   public static final class LocationResultMapper implements ResponseFieldMapper<LocationResult2> {
      /**
       * Static so it can be called without a mapper instance; map delegates here.
       */
      public static LocationResult2 from(ResponseReader responseReader) {
         ResponseReader reader = (ResponseReader) responseReader;
         String __typename = reader.readString(LocationResult2.FIELDS[0]);
         Double lat = reader.readDouble(LocationResult2.FIELDS[1]);
         Double lng = reader.readDouble(LocationResult2.FIELDS[2]);
         return new LocationResult2(__typename, lat, lng);
      }

      @Override
      public LocationResult2 map(ResponseReader reader) {
         return from(reader);
      }
   }
}

/*
 * Holds one AssignedEntity GraphQL fragment as five strings, and only the type name is required.
 * FIELDS fixes the order in which the mapper reads and the marshaller writes the values, so each
 * value keeps the same slot both ways. Equality, hash code and text form all use the five fields,
 * and the last two are cached on first use.
 */
package app.attachment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AssignedEntityResult implements GraphqlFragment
{
	/**
	 * Marshaller and mapper rely on this index order: 0 is the type name, the only field declared
	 * non-null, and 1 to 4 are the asset and person pairs.
	 */
	public static final ResponseField[] FIELDS = new ResponseField[]{
			ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
			ResponseField.forString("assetId", "assetId", null, true, Collections.emptyList()),
			ResponseField.forString("assetName", "assetName", null, true, Collections.emptyList()),
			ResponseField.forString("personId", "personId", null, true, Collections.emptyList()),
			ResponseField.forString("personName", "personName", null, true, Collections.emptyList())};

	public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
			Arrays.asList(new String[]{"AssignedEntity"}));

	public final String typename;

	public final String assetId;

	public final String assetName;

	public final String personId;

	public final String personName;

	/**
	 * Stays null until toString first runs, and after that holds the built text.
	 */
	public volatile String cachedToString;

	public volatile int cachedHashCode;

	/**
	 * Set only after cachedHashCode is written, so a thread that reads true also sees the stored
	 * value; until then a zero in cachedHashCode means nothing.
	 */
	public volatile boolean hashCodeComputed;

	public AssignedEntityResult(String typename, String assetId, String assetName, String personId, String personName)
	{
		// The type name is the one field rejected when null, which lets equals and hashCode call
		// it without a null check; a reader that returns null for it makes the mapper throw here.
		if(typename == null) {
			throw new NullPointerException("__typename == null");
		}
		this.typename = typename;
		this.assetId = assetId;
		this.assetName = assetName;
		this.personId = personId;
		this.personName = personName;
	}

	@Override
	public final ResponseFieldMarshaller marshaller()
	{
		return new ResponseFieldMarshaller()
		{
			@Override
			public final void marshal(ResponseWriter writer)
			{
				writer.writeString(AssignedEntityResult.FIELDS[0], AssignedEntityResult.this.typename);
				writer.writeString(AssignedEntityResult.FIELDS[1], AssignedEntityResult.this.assetId);
				writer.writeString(AssignedEntityResult.FIELDS[2], AssignedEntityResult.this.assetName);
				writer.writeString(AssignedEntityResult.FIELDS[3], AssignedEntityResult.this.personId);
				writer.writeString(AssignedEntityResult.FIELDS[4], AssignedEntityResult.this.personName);
			}
		};
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		if(o instanceof AssignedEntityResult)
		{
			AssignedEntityResult that = (AssignedEntityResult) o;
			// A nullable field matches when both sides are null or both are equal by value.
			return this.typename.equals(that.typename) && ((this.assetId == null) ? (that.assetId == null) : this.assetId.equals(that.assetId)) && ((this.assetName == null) ? (that.assetName == null) : this.assetName.equals(that.assetName)) && ((this.personId == null) ? (that.personId == null) : this.personId.equals(that.personId)) && ((this.personName == null) ? (that.personName == null) : this.personName.equals(that.personName));
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		if(!hashCodeComputed)
		{
			// Fields are folded in order: each step multiplies the running value by 1000003,
			// wrapping on int overflow, and XORs in the next field's hash, with null adding 0. So
			// when the four optional fields are null, the result is 1000003 ^ the type name's
			// hash, multiplied four times by 1000003.
			this.cachedHashCode = 1000003 * (1000003 * (1000003 * (1000003 * (1000003 ^ this.typename.hashCode()) ^ ((this.assetId == null) ? 0 : this.assetId.hashCode())) ^ ((this.assetName == null) ? 0 : this.assetName.hashCode())) ^ ((this.personId == null) ? 0 : this.personId.hashCode())) ^ ((this.personName == null) ? 0 : this.personName.hashCode());
			this.hashCodeComputed = true;
		}
		return this.cachedHashCode;
	}

	@Override
	public String toString()
	{
		if(this.cachedToString == null) {

			// String concatenation shows a null field as the text null.
			var s = (((("AssignedEntityResult{" + "__typename=") + this.typename)
					+ ", assetId=") + this.assetId + ", assetName=") + this.assetName + ", personId="
					+ this.personId + ", personName=" + this.personName + "";
			this.cachedToString = s;
		}
		return this.cachedToString;
	}

	public static final class AssignedEntityResultMapper implements ResponseFieldMapper<AssignedEntityResult>
	{
		public static AssignedEntityResult from(ResponseReader reader)
		{
			ResponseReader realReader = (ResponseReader) reader;
			// Values are read in FIELDS order, and a null type name makes the constructor throw.
			return new AssignedEntityResult(realReader.readString(AssignedEntityResult.FIELDS[0]),
					realReader.readString(AssignedEntityResult.FIELDS[1]), realReader.readString(AssignedEntityResult.FIELDS[2]),
					realReader.readString(AssignedEntityResult.FIELDS[3]), realReader.readString(AssignedEntityResult.FIELDS[4]));
		}

		@Override
		public final AssignedEntityResult map(ResponseReader reader)
		{
			return from(reader);
		}
	}
}

package api.input;

import com.apollographql.apollo.api.ScalarType;

/**
 * The GraphQL custom scalars the job operations read; all arrive as strings.
 */
public enum CustomType implements ScalarType {
    ID("ID"),
    AWSDATETIME("AWSDateTime"),
    AWSURL("AWSURL");

    private final String typeName;

    CustomType(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String typeName() {
        return typeName;
    }

    @Override
    public Class javaType() {
        return String.class;
    }
}

package com.google.firebase;

/**
 * Stand-in for Firebase's FirebaseOptions (not served here): the project id and database URL.
 */
public final class FirebaseOptions {
    private final String projectId;
    private final String databaseUrl;

    FirebaseOptions(String projectId, String databaseUrl) {
        this.projectId = projectId;
        this.databaseUrl = databaseUrl;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getDatabaseUrl() {
        return databaseUrl;
    }
}

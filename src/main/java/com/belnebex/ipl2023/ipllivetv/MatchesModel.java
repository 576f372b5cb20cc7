/*
 * Gson target for the fixtures answer: each field takes the JSON key named in its @SerializedName,
 * and keys without a field, such as the other fixture lists, are skipped. Absent keys leave
 * objects null and ints 0, so readers must handle a null list, team or innings.
 */
package com.belnebex.ipl2023.ipllivetv;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The fixtures API's answer to views/fixtures, with only the fields that the app reads.
 */
public class MatchesModel {
    /**
     * Null when the key is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("InProgressFixtures")
    private ArrayList<Datas> inProgressFixtures;

    public ArrayList<Datas> getInProgressFixtures() {
        return inProgressFixtures;
    }

    /**
     * One in-progress fixture; every getter returns the parsed value as is, possibly null.
     */
    public static class Datas {
        @SerializedName("Name")
        private String name;
        @SerializedName("GameType")
        private String gameType;
        @SerializedName("Competition")
        private Named competition;
        @SerializedName("Venue")
        private Named venue;
        @SerializedName("HomeTeam")
        private Team homeTeam;
        @SerializedName("AwayTeam")
        private Team awayTeam;
        /**
         * Kept in served order; each entry names its side only through battingTeamId.
         */
        @SerializedName("Innings")
        private ArrayList<Innings> innings;
        @SerializedName("ResultText")
        private String resultText;

        public String getName() {
            return name;
        }

        public String getGameType() {
            return gameType;
        }

        public Named getCompetition() {
            return competition;
        }

        public Named getVenue() {
            return venue;
        }

        public Team getHomeTeam() {
            return homeTeam;
        }

        public Team getAwayTeam() {
            return awayTeam;
        }

        public ArrayList<Innings> getInnings() {
            return innings;
        }

        public String getResultText() {
            return resultText;
        }
    }

    /** A competition or a venue, which the app shows by name. */
    public static class Named {
        @SerializedName("Name")
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class Team {
        /**
         * Innings.battingTeamId holds one of the two teams' ids.
         */
        @SerializedName("Id")
        private int id;
        @SerializedName("ShortName")
        private String shortName;
        @SerializedName("LogoUrl")
        private String logoUrl;

        public int getId() {
            return id;
        }

        public String getShortName() {
            return shortName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }
    }

    public static class Innings {
        @SerializedName("BattingTeamId")
        private int battingTeamId;
        @SerializedName("RunsScored")
        private int runsScored;
        @SerializedName("NumberOfWicketsFallen")
        private int numberOfWicketsFallen;

        public int getBattingTeamId() {
            return battingTeamId;
        }

        public int getRunsScored() {
            return runsScored;
        }

        public int getNumberOfWicketsFallen() {
            return numberOfWicketsFallen;
        }
    }
}

/*
 * Wraps the list of SchoolZyfsxDto rows that MyUniversityFSXAdapter can display; the list is
 * stored and returned as it is.
 */
package com.talsavel.youzy.jg01.Entity.School;

import java.util.List;

public class SchoolZyFsx {

    private List<SchoolZyfsxDto> ProfessionFranctions;

    public List<SchoolZyfsxDto> getProfessionFranctions() {
        return ProfessionFranctions;
    }

    public void setProfessionFranctions(List<SchoolZyfsxDto> professionFranctions) {
        ProfessionFranctions = professionFranctions;
    }
}

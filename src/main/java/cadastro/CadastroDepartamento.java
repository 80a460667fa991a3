/*
 * Service layer for departments that delegates to its own RepositorioDepartamento, adding only a
 * name-uniqueness guard on creation.
 */
package cadastro;

import basicas.Departamento;

import java.sql.SQLException;
import java.util.List;

import repositorio.RepositorioDepartamento;

public class CadastroDepartamento{
	private RepositorioDepartamento repDepartamento;
	public CadastroDepartamento(){
		repDepartamento = new RepositorioDepartamento();
	}
	
	/**
	 * A name that already exists is skipped silently, with no exception, unlike the client and
	 * stock services that throw on duplicates.
	 */
	public void cadastrar(String nomeDep) throws SQLException, ClassNotFoundException{
		if(!repDepartamento.existe(nomeDep))
			repDepartamento.cadastrar(nomeDep);
	}
		
	public List<Departamento> consultaNome(String nome) throws SQLException, ClassNotFoundException{
		return repDepartamento.consultaNome(nome);
	}

	public List<Departamento> listarDepartamentos() throws SQLException, ClassNotFoundException{
		return repDepartamento.listarDepartamentos();
	}
	/**
	 * Lookup by id still yields a list, empty when nothing matches.
	 */
	public List<Departamento> consultaId(int idDep) throws ClassNotFoundException, SQLException{
		return repDepartamento.consultaId(idDep);
	}
	public void alterarDadosDepartamento(Departamento aux) throws SQLException, ClassNotFoundException{
		repDepartamento.alterarDadosDepartamento(aux);
	}
}
